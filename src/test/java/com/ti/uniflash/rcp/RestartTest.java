/*
 * Launches the runtime with a workspace and debug server directory set, restarts the workbench
 * through its first window, then checks the restart exit code, the unchanged property, the logged
 * location error and the saved workbench model.
 */
package com.ti.uniflash.rcp;

import static com.ti.uniflash.rcp.Launch.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.eclipse.equinox.app.IApplication;
import org.junit.Test;

public class RestartTest 
{
	/** A restart, with a debug server directory and a workspace (-data) given. */
	@Test
	public void restartsKeepingGivenSettings() throws Exception
	{
		System.setProperty("ccs.debugServerDir", "/opt/DebugServer");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// Captured before launch so messages printed while the platform runs reach the check
		// below.
		System.setErr(new PrintStream(err, true));
		Launch launch = new Launch("-data", "target/data");
		launch.onPage(page -> call(call(call(page, "getWorkbenchWindow"), "getWorkbench"), "restart"));
		assertEquals(IApplication.EXIT_RESTART, launch.result());
		assertEquals("/opt/DebugServer", System.getProperty("ccs.debugServerDir"));
		assertTrue(err.toString().contains("Cannot change the location once it is set"));
		assertTrue(new File("target/data/.metadata/.plugins/org.eclipse.e4.workbench/workbench.xmi").exists());
	}
}
