/*
 * Runs TestJMPDataset.main with standard output redirected into a buffer and checks that the
 * printed lines include each sample's name and best net worth.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TestJMPDatasetTest {

	@Test
	public void mainPrintsBestNetWorthOfEachSample() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			TestJMPDataset.main(new String[0]);
		} finally {
			// Restored in finally so that, if main throws, later tests do not keep writing into
			// the buffer.
			System.setOut(stdout);
		}
		
		// Worked out by hand: {1,2,3} in P100.1 and {1,2,3,4} in K400.7.
		List<String> lines = Arrays.asList(out.toString("UTF-8").split("\\R"));
		assertTrue(lines.toString(), lines.contains("P100.1,8.0"));
		assertTrue(lines.toString(), lines.contains("K400.7,14.0"));
	}
	
}
