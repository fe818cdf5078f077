package com.mimero.common;

/**
 * Undirected edge between u and v; Graph stores the same object under both endpoints, so a
 * weight set through either direction shows in both.
 */
public class Edge {

	int u;
	int v;
	double weight;
	
	public Edge(int u, int v, double w) {
		this.u = u;
		this.v = v;
		this.weight = w;
	}
	
	/**
	 * Weight 0.0.
	 */
	public Edge(int u, int v) {
		this(u, v, 0.0);
	}
	
	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}
	
}
