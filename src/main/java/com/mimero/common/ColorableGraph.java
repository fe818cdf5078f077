/*
 * Gives each node a color next to its prize, stored as a ColorableNode in the inherited node map.
 * The addNode overrides matter because Graph.addEdge calls addNode for missing endpoints, so those
 * endpoints get color 0 and prize 0 here.
 */
package com.mimero.common;

import java.util.HashMap;

public class ColorableGraph extends Graph {
	
	public ColorableGraph() {
		super();
	}
	
	/**
	 * Reuses the given adjacency map itself and starts with an empty node map; only shallowCopy
	 * calls it.
	 */
	private ColorableGraph(HashMap<Integer, HashMap<Integer, Edge>> adjacencyList) {
		super(adjacencyList);
	}


	public void addNode(int n){
		if(!adjacencyList.containsKey(n)){
			adjacencyList.put(n, new HashMap<Integer, Edge>());
			node.put(n, new ColorableNode(0, 0.0));
		}
		else {
			System.out.println("Warning: Trying to add existing node to graph");
		}
	}
	
	public void addNode(int n, double prize){
		if (!adjacencyList.containsKey(n)){
			adjacencyList.put(n, new HashMap<Integer, Edge>());
			node.put(n, new ColorableNode(0, prize));
		}
		else {
			System.out.println("Warning: Trying to add existing node to graph");
		}
	}
	
	public void addNode(int n, Node nodeObj){
		if(!adjacencyList.containsKey(n)){
			adjacencyList.put(n, new HashMap<Integer, Edge>());
			node.put(n, nodeObj);
		}
		else {
			System.out.println("Warning: Trying to add existing node to graph");
		}
	}
	
	public void addNode(int n, int color, double prize){
		if(!adjacencyList.containsKey(n)){
			adjacencyList.put(n, new HashMap<Integer, Edge>());
			node.put(n, new ColorableNode(color, prize));
		}
		else {
			System.out.println("Warning: Trying to add existing node to graph");
		}
	}
	
	public int getColor(int n) {
		return ((ColorableNode)node.get(n)).getColor();
	}
	
	public void paintNode(int n, int color) {
		((ColorableNode)node.get(n)).setColor(color);
	}
	
	public ColorableNode getNodeData(int u){
		if (hasNode(u))
			return (ColorableNode)node.get(u);
		return null;
	}
	
	public void clear() {
		node.clear();
		adjacencyList.clear();
	}
	
	/**
	 * Copies each node's color and prize, so painting the copy leaves this graph's colors
	 * unchanged. The adjacency map and its Edge objects stay shared, so added edges or changed
	 * weights show in both.
	 */
	public ColorableGraph shallowCopy() {
		ColorableGraph copy = new ColorableGraph(adjacencyList);
		
		for (int nodeId : node.keySet()) {
			ColorableNode original = ((ColorableNode)node.get(nodeId));
			copy.node.put(nodeId, new ColorableNode(original));
		}
		
		return copy;
	}
}
