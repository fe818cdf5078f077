/*
 * Holds one node's prize; the copy constructor copies only that prize value.
 */
package com.mimero.common;

public class Node {

	double prize;
	
	public Node(double p) {
		this.prize = p;
	}
	
	public Node(Node node) {
		this.prize = node.prize;
	}
	
	public double getPrize() {
		return prize;
	}

	public void setPrize(double prize) {
		this.prize = prize;
	}
	
}
