/*
 * Tests reading graphs from comma-separated temporary files, shared undirected edges and their
 * weights, edge counting with a self-loop, independent colors on shallow copies, and the complete
 * and path generators.
 */
package com.mimero.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Writes the text to a new file in the rule's temporary folder, removed after each test, and
	 * returns its path for the readers.
	 */
	private String write(String text) throws Exception {
		File f = folder.newFile();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f.getPath();
	}
	
	@Test
	public void readAdjacencyListReadsPrizesAndWeightsIntoClearedContainer() throws Exception {
		ColorableGraph container = new ColorableGraph();
		container.addNode(9);
		// Node 2 is first met as a neighbour of 1; its own line comes later.
		String path = write("1,5.0,1\n2,3.0\n2,7.0,0\n");
		
		// The container passed in is returned and emptied first, so node 9 added beforehand is
		// gone.
		assertSame(container, Graph.readAdjacencyList(path, container));
		assertFalse(container.hasNode(9));
		assertEquals(2, container.numberOfNodes());
		assertEquals(5.0, container.getPrize(1), 0.0);
		assertEquals(7.0, container.getPrize(2), 0.0);
		// The 3.0 from node 1's entry is read back from node 2's side, as the edge is undirected.
		assertEquals(3.0, container.getWeight(2, 1), 0.0);
	}
	
	@Test
	public void readEdgeListReadsNodesAndZeroWeightEdges() throws Exception {
		Graph G = Graph.readEdgeList(write("1,2\n2,3\n"));
		
		assertEquals(3, G.numberOfNodes());
		assertEquals(2, G.numberOfEdges());
		assertEquals(0.0, G.getWeight(3, 2), 0.0);
	}
	
	@Test
	public void edgesAreSharedAndCountedOnceAndCopiesRepaintAlone() {
		ColorableGraph G = new ColorableGraph();
		G.addNode(1, 2, 4.0);
		G.addEdge(1, 2, 3.0);
		G.addEdge(2, 2);
		G.setWeight(1, 2, 6.0);
		
		assertEquals(6.0, G.getWeight(2, 1), 0.0);
		// The self-loop 2-2 and edge 1-2 make two edges, so 1-2 must not be listed twice although
		// both endpoints hold it.
		assertEquals(2, G.getAllEdges().size());
		assertEquals(2, G.numberOfEdges());
		
		ColorableGraph copy = G.shallowCopy();
		copy.paintNode(1, 5);
		assertEquals(5, copy.getColor(1));
		// Repainting the copy leaves the original's color unchanged.
		assertEquals(2, G.getColor(1));
	}
	
	@Test
	public void generatorsBuildCompleteAndPathGraphs() {
		assertEquals(6, Graph.completeGraph(4).numberOfEdges());
		assertEquals(4, Graph.pathGraph(5).numberOfEdges());
		
		ColorableGraph G = Graph.completeColorableGraph(3);
		assertEquals(3, G.numberOfEdges());
		G.paintNode(2, 1);
		assertEquals(1, G.getColor(2));
	}
	
}
