import com.mimero.common.ColorableGraph;
import com.mimero.pcst.ColorCoding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;

/**
 * Runs the configured instances in the JMP directory and prints one result line per instance.
 */
public class TestJMPDataset {

	public static void main(String[] args) throws FileNotFoundException, IOException, InterruptedException, ExecutionException {
		String dirname = "data/pcst-test-suites/jmp";
		File dir = new File(dirname);
		
		ColorableGraph G = new ColorableGraph();
		
		String[] toProcess = new String[] { "K400.7", "K400.9", "P100.1", "P100.2", "P100.3", "P100.4", 
				"P400.1", "P400.2", "P400.3"};
		
		HashSet<String> toProcessSet = new HashSet<String>();
		for (String s : toProcess)
			toProcessSet.add(s);
		
		for (File f : dir.listFiles()) {
			G = null;
			// Only regular files whose exact name is listed are processed; file order follows
			// listFiles, which guarantees none.
			if (f.isFile() && toProcessSet.contains(f.getName())) {
				System.out.println("Processing file: " + f.getName());
				G = readGraph(f.getAbsolutePath());
				// Each result line is the file name, a comma, then the value returned for that
				// graph.
				System.out.println(f.getName() + "," + ColorCoding.netWorthIterParallel(G, 11, 50));
			}
		}
			
	}

	/**
	 * Reads a tab-separated graph file. Only lines starting with a digit
	 * are read; all other lines are skipped.
	 * 
	 * node_id	...	...	prize
	 * 
	 * edge_id	node_id	node_id	weight	...	...
	 * 
	 * @param absolutePath
	 * path of the file to read.
	 * @return
	 * a graph containing the nodes and edges specified in the file path.
	 * @throws IOException
	 * if a data line has neither 4 nor 6 fields.
	 */
	private static ColorableGraph readGraph(String absolutePath) throws FileNotFoundException, IOException {
		ColorableGraph G = new ColorableGraph();
		
		try(BufferedReader br = new BufferedReader(new FileReader(absolutePath));){
			for(String line = br.readLine(); line != null; line = br.readLine()){
				// The emptiness check must come first so charAt(0) cannot fail on a blank line;
				// the digit test is on the untrimmed line.
				if(!line.isEmpty() && Character.isDigit(line.charAt(0))) {
					// split drops trailing empty strings, so a line ending in empty fields yields
					// fewer tokens and is rejected.
					String[] tokens = line.trim().split("\t");
					if (tokens.length == 4) {
						// Node lines carry the id first and the prize fourth; nodes start with
						// color 0.
						int node = Integer.parseInt(tokens[0]);
						double prize = Double.parseDouble(tokens[3]);
						G.addNode(node, 0, prize);
					} else if (tokens.length == 6) {
						int u = Integer.parseInt(tokens[1]);
						int v = Integer.parseInt(tokens[2]);
						double weight = Double.parseDouble(tokens[3]);
						// Unseen endpoints are created with prize 0, and a later node line for
						// that id only prints a warning, so node lines must precede the edges
						// using them.
						G.addEdge(u, v, weight);
					} else {
						throw new IOException("Invalid line found: " + line);
					}
				}
			}
		}
		return G;
	}

}
