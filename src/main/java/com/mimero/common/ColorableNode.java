/*
 * A Node with an integer color; the copy constructor copies both the prize and the color.
 */
package com.mimero.common;

public class ColorableNode extends Node {
	int color;
	
	public ColorableNode(int c, double p) {
		super(p);
		this.color = c;
	}
	
	public ColorableNode(ColorableNode node) {
		super(node);
		this.color = node.color;
	}
	
	public int getColor() {
		return color;
	}
	
	public void setColor(int color) {
		this.color = color;
	}
}
