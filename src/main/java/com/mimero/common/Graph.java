package com.mimero.common;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Undirected graph; one Edge object is stored under both endpoints, and re-adding a pair replaces
 * it in both directions.
 */
public class Graph {
	
	/**
	 * Keys must match those of node: hasNode and getAllNodes use this map, size and
	 * getAllNodesArray use node.
	 */
	HashMap<Integer, HashMap<Integer, Edge>> adjacencyList;
	HashMap<Integer, Node> node;
	
	public Graph(){
		this.adjacencyList = new HashMap<Integer, HashMap<Integer, Edge>>();
		this.node = new HashMap<Integer, Node>();
	}
	
	/**
	 * Shares the given map rather than copying it; node data starts empty and must be filled by
	 * the caller.
	 */
	protected Graph(HashMap<Integer, HashMap<Integer, Edge>> adjacencyList){
		this.adjacencyList = adjacencyList;
		this.node = new HashMap<Integer, Node>();
	}
	
	public void addNode(int n){
		if(!adjacencyList.containsKey(n)){
			adjacencyList.put(n, new HashMap<Integer, Edge>());
			node.put(n, new Node(0.0));
		}
		else {
			System.out.println("Warning: Trying to add existing node to graph");
		}
	}
	
	public void addNode(int n, double prize){
		if (!adjacencyList.containsKey(n)){
			adjacencyList.put(n, new HashMap<Integer, Edge>());
			node.put(n, new Node(prize));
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

	public void addEdge(int u, int v) {
		if(!adjacencyList.containsKey(u)){
			// Dispatches to a subclass override, so the node type follows the graph type.
			addNode(u);
		}
		if(!adjacencyList.containsKey(v)){
			addNode(v);
		}
		Edge edge = new Edge(u,v,0.0);
		// The same object under both keys lets setWeight through either direction change both; a
		// self-loop is stored once.
		adjacencyList.get(u).put(v, edge);
		adjacencyList.get(v).put(u, edge);
	}
	
	public void addEdge(int u, int v, double w){
		if(!adjacencyList.containsKey(u)){
			addNode(u);
		}
		if(!adjacencyList.containsKey(v)){
			addNode(v);
		}
		
		Edge edge = new Edge(u,v,w);
		adjacencyList.get(u).put(v, edge);
		adjacencyList.get(v).put(u, edge);
	}
	
	public void addEdge(Edge edge){
		if(!adjacencyList.containsKey(edge.u)){
			addNode(edge.u);
		}
		if(!adjacencyList.containsKey(edge.v)){
			addNode(edge.v);
		}
		adjacencyList.get(edge.u).put(edge.v, edge);
		adjacencyList.get(edge.v).put(edge.u, edge);
	}
	
	public double getPrize(int u){
		// Throws NullPointerException if u is absent.
		return node.get(u).getPrize();
	}
	
	public boolean hasNode(int u){
		return adjacencyList.containsKey(u);
	}
	
	public boolean hasEdge(int u, int v){
		if(adjacencyList.containsKey(u)){
			if(adjacencyList.get(u).containsKey(v)){
				return true;
			}
		}
		return false;
	}
	
	public void setPrize(int u, double p){
		node.get(u).setPrize(p);
	}
	
	public void setWeight(int u, int v, double w){
		// No need to get on v since they have same reference
		this.adjacencyList.get(u).get(v).setWeight(w);
	}
	
	public double getWeight(int u, int v){
		return adjacencyList.get(u).get(v).getWeight();
	}
	
	 /**
	  * Returns a live view of the adjacency map's keys; removing through it removes edges on one
	  * side only.
	  */
	 public Set<Integer> getNeighbors(int u){
		 return adjacencyList.get(u).keySet();
	 }
	 
	 public Set<Integer> getAllNodes(){
		 return this.adjacencyList.keySet();
	 }
	 
	 public int[] getAllNodesArray(){
		 int[] nodes = new int[this.node.size()];
		 int i = 0;
		 for(int u : this.node.keySet()){
			 nodes[i] = u;
			 i++;
		 }
		 return nodes;
	 }
	 
	 public List<Edge> getAllEdges(){
		 List<Edge> edges = new ArrayList<Edge>();
		 // An edge is taken from u only if its other end was not visited yet, so each undirected
		 // edge is listed once, self-loops included.
		 HashSet<Integer> seen = new HashSet<Integer>();
		 for(int u : this.adjacencyList.keySet()){
			 for(int v : this.adjacencyList.get(u).keySet()){
				 if(!seen.contains(v)){
					 edges.add(this.adjacencyList.get(u).get(v));
				 }
			 }
			 seen.add(u);
		 }
		 
		 return edges;
	 }
	 
	 public int numberOfNodes(){
		 return this.size();
	 }
	 
	 public int numberOfEdges(){
		 HashSet<Integer> seen = new HashSet<Integer>();
		 int count = 0;
		 for(int u : this.adjacencyList.keySet()){
			 for(int v : this.adjacencyList.get(u).keySet()){
				 if(!seen.contains(v)){
					 count++;
				 }
			 }
			 seen.add(u);
		 }
		 
		 return count;
	 }
	 
	 public Edge getEdgeData(int u, int v){
		 if (hasEdge(u, v))
			 return adjacencyList.get(u).get(v);
		 return null;
	 }
	 
	 public Node getNodeData(int u){
		 if (hasNode(u))
			 return node.get(u);
		 return null;
	 }
	 
	 public int size(){
		 return node.size();
	 }
	 
	 public void clear() {
		 node.clear();
		 adjacencyList.clear();
	 }
	
	 /**
	  * Yields numNodes*(numNodes-1)/2 edges, e.g. 4 -> 6; nodes come only from edges, so numNodes
	  * of 1 gives an empty graph.
	  */
	 public static Graph completeGraph(int numNodes) {
		 Graph G = new Graph();
		 
		 for (int i = 0; i < numNodes; i++)
			 for (int j = i + 1; j < numNodes; j++)
			 G.addEdge(i, j);
		 
		 return G;
	 }
	 
	 public static ColorableGraph completeColorableGraph(int numNodes) {
		 ColorableGraph G = new ColorableGraph();
		 
		 for (int i = 0; i < numNodes; i++)
			 for (int j = i + 1; j < numNodes; j++)
				 G.addEdge(i, j);
		 
		 return G;
	 }
	 
	 public static Graph pathGraph(int numNodes) {
		 Graph G = new Graph();
		 
		 // Yields numNodes-1 edges; numNodes of 1 or less gives an empty graph.
		 for (int i = 0; i < numNodes - 1; i++)
			 G.addEdge(i, i + 1);
		 
		 return G;
	 }
	
	/**
	 * Assumes comma-separated format:
	 * 
	 * node_id,prize,degree
	 * neighbor_id,weight	(repeated degree times)
	 * ...
	 * 
	 * @param path
	 * path of the file to read.
	 * @return
	 * a graph containing the nodes and edges specified in the file path.
	 * @throws IOException
	 * if the file cannot be read.
	 */
	public static Graph readAdjacencyList(String path) throws FileNotFoundException, IOException
	{
		return readAdjacencyList(path, new Graph());
	}

	/**
	 * The container is cleared before reading.
	 * 
	 * Assumes comma-separated format:
	 * 
	 * node_id,prize,degree
	 * neighbor_id,weight	(repeated degree times)
	 * ...
	 * 
	 * @param path
	 * path of the file to read.
	 * @return
	 * the container holding the nodes and edges specified in the file path.
	 * @throws IOException
	 * if the file cannot be read.
	 */
	public static Graph readAdjacencyList(String path, Graph container) throws FileNotFoundException, IOException
	{
		container.clear();
		try(BufferedReader br = new BufferedReader(new FileReader(path));){
			for(String line = br.readLine(); line != null; line = br.readLine()){
				String[] tokens = line.trim().split(",");
				// Asserts run only with -ea; without them fewer than three fields fail at parsing
				// or indexing.
				assert(tokens.length == 3);
				int u = Integer.parseInt(tokens[0]);
				double prize = Double.parseDouble(tokens[1]);
				// The node may already exist from an earlier neighbor line; addNode would only
				// warn and keep prize 0.
				if (container.hasNode(u)){
					container.setPrize(u, prize);
				}
				else {
					container.addNode(u, prize);
				}
				
				int degree = Integer.parseInt(tokens[2]);
				
				for (int i = 0; i < degree; i++){
					// Each node line must be followed by degree neighbor lines; an early end of
					// file yields null and throws NullPointerException.
					line = br.readLine();
					String[] tokens2 = line.trim().split(",");
					assert(tokens2.length == 2);
					int v = Integer.parseInt(tokens2[0]);
					double weight = Double.parseDouble(tokens2[1]);
					// An edge listed from both endpoints is replaced, so the weight read last
					// wins.
					container.addEdge(u, v, weight);
				}
			}
		}
		return container;
	}
	
	/**
	 * Assumes comma-separated format:
	 * 
	 * node_id,node_id
	 * ...
	 * 
	 * @param path
	 * path of the file to read.
	 * @return a Graph.
	 * @throws IOException
	 * if the file cannot be read.
	 */
	public static Graph readEdgeList(String path) throws IOException
	{
		return readEdgeList(path, new Graph());
	}
	
	/**
	 * The container is cleared before reading.
	 * 
	 * Assumes comma-separated format:
	 * 
	 * node_id,node_id
	 * ...
	 * 
	 * @param path
	 * path of the file to read.
	 * @return the container holding the edges read.
	 * @throws IOException
	 * if the file cannot be read.
	 */
	public static Graph readEdgeList(String path, Graph container) throws IOException
	{
		container.clear();
		try(BufferedReader br = new BufferedReader(new FileReader(path));){
			for(String line = br.readLine(); line != null; line = br.readLine()){
				String[] tokens = line.trim().split(",");
				// Only the first two fields are read; further fields are ignored.
				int u = Integer.parseInt(tokens[0]);
				int v = Integer.parseInt(tokens[1]);
				container.addEdge(new Edge(u,v));
			}
		}
		return container;
	}
	
}
