package com.mimero.pcst;

import com.mimero.common.ColorSet;
import com.mimero.common.ColorableGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Color coding for the net-worth prize-collecting Steiner tree problem: each trial paints a copy
 * of the graph with k random colors and finds its best colorful tree by dynamic programming over
 * color sets.
 */
public class ColorCoding {

	/**
	 * Returns the best net worth (node prizes minus edge weights) of a tree of at most k nodes
	 * found over the given number of random colorings, run in parallel with a thread per
	 * available processor.
	 */
	public static double netWorthIterParallel(final ColorableGraph G, final int k, int iterations) throws InterruptedException, ExecutionException {
		ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		try {
			List<Future<Double>> trials = new ArrayList<Future<Double>>();
			for (int i = 0; i < iterations; i++) {
				trials.add(pool.submit(new Callable<Double>() {
					public Double call() {
						// Each trial repaints its own copy, so G and the other trials keep their colors.
						ColorableGraph copy = G.shallowCopy();
						for (int n : copy.getAllNodesArray())
							copy.paintNode(n, ThreadLocalRandom.current().nextInt(k));
						return bestColorfulTree(copy, k);
					}
				}));
			}
			
			double best = Double.NEGATIVE_INFINITY;
			for (Future<Double> trial : trials)
				best = Math.max(best, trial.get());
			return best;
		} finally {
			pool.shutdown();
		}
	}
	
	/**
	 * best[v][S] is the best net worth of a colorful tree containing v whose colors are exactly S:
	 * a tree at v and a tree at a neighbour u with disjoint colors are joined through edge (v,u).
	 * Sets are walked by size, so both parts are known before their union.
	 * 
	 * @return the largest best[v][S], or negative infinity for an empty graph.
	 */
	private static double bestColorfulTree(ColorableGraph G, int k) {
		int[] nodes = G.getAllNodesArray();
		HashMap<Integer, Integer> index = new HashMap<Integer, Integer>();
		for (int i = 0; i < nodes.length; i++)
			index.put(nodes[i], i);
		
		int[] color = new int[nodes.length];
		int[][] neighbors = new int[nodes.length][];
		double[][] weights = new double[nodes.length][];
		double[][] best = new double[nodes.length][1 << k];
		double result = Double.NEGATIVE_INFINITY;
		for (int v = 0; v < nodes.length; v++) {
			color[v] = G.getColor(nodes[v]);
			neighbors[v] = new int[G.getNeighbors(nodes[v]).size()];
			weights[v] = new double[neighbors[v].length];
			int j = 0;
			for (int u : G.getNeighbors(nodes[v])) {
				neighbors[v][j] = index.get(u);
				weights[v][j] = G.getWeight(nodes[v], u);
				j++;
			}
			Arrays.fill(best[v], Double.NEGATIVE_INFINITY);
			best[v][ColorSet.addColor(0, color[v])] = G.getPrize(nodes[v]);
			result = Math.max(result, G.getPrize(nodes[v]));
		}
		
		for (int size = 2; size <= k; size++) {
			for (int set = (1 << size) - 1; set < (1 << k); set = ColorSet.nexPermutation(set)) {
				for (int v = 0; v < nodes.length; v++) {
					if (!ColorSet.hasColor(set, color[v]))
						continue;
					for (int j = 0; j < neighbors[v].length; j++) {
						int u = neighbors[v][j];
						if (color[u] == color[v] || !ColorSet.hasColor(set, color[u]))
							continue;
						// The colors other than v's and u's are split between v's part and u's part.
						int rest = ColorSet.removeColor(ColorSet.removeColor(set, color[v]), color[u]);
						int sub = rest;
						do {
							double joined = best[v][ColorSet.addColor(sub, color[v])]
									+ best[u][ColorSet.addColor(ColorSet.difference(rest, sub), color[u])] - weights[v][j];
							best[v][set] = Math.max(best[v][set], joined);
							sub = ColorSet.nextSubset(rest, sub);
						} while (sub != rest);
					}
					result = Math.max(result, best[v][set]);
				}
			}
		}
		return result;
	}
	
}
