package com.mimero.pcst;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.mimero.common.ColorableGraph;

public class ColorCodingTest {

	@Test
	public void kBoundsTheTreeAndDearEdgesAreLeftOut() throws Exception {
		// Path 1-2-3-4: the edge 3-4 costs 9 and node 4 brings only 8.
		ColorableGraph G = new ColorableGraph();
		G.addNode(1, 0, 6.0);
		G.addNode(2, 0, 4.0);
		G.addNode(3, 0, 5.0);
		G.addNode(4, 0, 8.0);
		G.addEdge(1, 2, 1.0);
		G.addEdge(2, 3, 1.0);
		G.addEdge(3, 4, 9.0);
		
		// With 200 trials, the chance of never seeing {1,2,3} colorful is below (7/9)^200.
		assertEquals(8.0, ColorCoding.netWorthIterParallel(G, 1, 200), 0.0);
		assertEquals(13.0, ColorCoding.netWorthIterParallel(G, 3, 200), 0.0);
		assertEquals(13.0, ColorCoding.netWorthIterParallel(G, 4, 200), 0.0);
	}
	
}
