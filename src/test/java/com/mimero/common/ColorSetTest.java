/*
 * Checks ColorSet's int-mask operations: counting, set difference, the top color 31, walking
 * subsets and the next set of equal size.
 */
package com.mimero.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ColorSetTest {

	@Test
	public void sizeAndDifference() {
		assertEquals(3, ColorSet.size(0b1011));
		assertEquals(0b1001, ColorSet.difference(0b1101, 0b0110));
	}
	
	@Test
	public void color31IsCounted() {
		// Adds color 31 next to color 2, and size must count both.
		int set = ColorSet.addColor(ColorSet.addColor(0, 31), 2);
		assertTrue(ColorSet.hasColor(set, 31));
		assertEquals(2, ColorSet.size(set));
	}
	
	@Test
	public void nextSubsetWalksAllSubsetsBackToTheSet() {
		List<Integer> walked = new ArrayList<Integer>();
		int sub = 0b101;
		do {
			walked.add(sub);
			sub = ColorSet.nextSubset(0b101, sub);
		} while (sub != 0b101);
		
		// Subsets come in decreasing order, and the walk stops when the next subset wraps round to
		// the full set again.
		assertEquals(Arrays.asList(0b101, 0b100, 0b001, 0b000), walked);
	}
	
	@Test
	public void nexPermutationGivesNextSetOfSameSize() {
		assertEquals(0b1101, ColorSet.nexPermutation(0b1011));
	}
	
}
