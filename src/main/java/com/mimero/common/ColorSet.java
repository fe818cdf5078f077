package com.mimero.common;

/**
 * Implements basic set operations on a <code>Integer</code> as a 
 * bitset. This should never be instantiated because it has the same
 * space consumption as an {@link java.lang.Integer Integer}. As an 
 * example of intended use: 'ColorSet.addColor(set, color)'.
 *
 */
public class ColorSet {
	
	/**Add color and returns the new ColorSet*/
	public static int addColor(int set, int color) {
		// color must be in 0..31; Java masks int shift counts to five bits, so 32 acts as 0.
		return set | (1 << color);
	}
	
	public static int size(int set) {
		if (set == 0)
			return 0;
		else if ((set & (set - 1)) == 0)
			return 1;
		else {
			int count = 0;
			// Each pass clears the lowest set bit, e.g. 1011 -> 1010 -> 1000 -> 0 counts 3.
			for (; set != 0; count++)
				set &= (set - 1);
			return count;
		}
	}
	
	public static boolean hasColor(int set, int color) {
		if ((set & (1 << color)) != 0)
			return true;
		else
			return false;
	}
	
	/**Remove color and returns the new ColorSet*/
	public static int removeColor(int set, int color) {
		// XOR toggles the bit, so the color must be present or it is added instead.
		return set ^(1 << color);
	}
	
	public static boolean isSubset(int set1, int set2) {
		if ((set1 | set2) == set2)
			return true;
		else
			return false;
	}
	
	public static boolean isSuperset(int set1, int set2) {
		if ((set1 | set2) == set1)
			return true;
		else
			return false;
	}
	
	/**Intersects set1 with set2 and returns the new ColorSet*/
	public static int intersect(int set1, int set2) {
		return set1 & set2;
	}
	
	/**Unions set1 with set2 and returns the new ColorSet*/
	public static int union(int set1, int set2) {
		return set1 | set2;
	}
	
	/**Returns set1 - set2*/
	public static int difference(int set1, int set2) {
		// set1 & set2 lies within set1, so XOR clears exactly those bits, e.g. 1101 - 0110 = 1001.
		return set1 ^(set1 & set2);
	}
	
	/**
	 * Generates the next subset of <code>set</code> given the <code>currentSubset</code>. 
	 * Note: if <code>currentSubset</code> is equal to 0, then this method returns <code>set</code>.
	 * */
	public static int nextSubset(int set, int currentSubset) {
		// Enumerates subsets in decreasing order, e.g. for 101: 0 -> 101 -> 100 -> 001 -> 0; after
		// 0 it restarts at set.
		return (currentSubset - 1) & set;
	}
	
	/**
	 * Let val be an integer.<br><br>
	 * Consider val as a set (i.e., assume val has n bits in the binary 
	 * representation). The function nextPermutation finds the smallest integer 
	 * larger than val with the same number of set bits.<br><br> E.g., nextPermutation(1011) 
	 * would return 1101.<br><br> Useful to generate the next permutation in a range.
	 */
	public static int nexPermutation(int val){ // compute next mask with the same amount of bits
	    int t = val | (val - 1); // t gets val with its trailing zero bits set to 1
	    // E.g. val=1011: t=1011, lowest zero of t gives 0100, minus 1 is 0011, shifted by 1 is
	    // 0001, t+1=1100, result 1101.
	    return (t + 1) | (((~t & -~t) - 1) >> (Integer.numberOfTrailingZeros(val) + 1)); // move the remaining lower bits to the rightmost positions
	}
	
}
