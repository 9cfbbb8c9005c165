/*
 * Launches the runtime with no arguments and no debug server property, reads the first window
 * page's perspective, editor area and two views, then shuts the platform down and checks the exit
 * code and the workbench model saved under the temporary directory.
 */
package com.ti.uniflash.rcp;

import static com.ti.uniflash.rcp.Launch.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.equinox.app.IApplication;
import org.junit.Test;

public class StartTest 
{
	/** The window's layout, the debug server default, the workspace, and the platform's stop. */
	@Test
	public void opensWindowInWorkspaceAndStops() throws Exception
	{
		File debugServer = new File("target/ccs_base/DebugServer");
		debugServer.mkdirs();
		// Clearing the property and deleting the model first make the later checks reflect only
		// this run.
		System.clearProperty("ccs.debugServerDir");
		File xmi = new File(System.getProperty("java.io.tmpdir"), "workspace/.metadata/.plugins/org.eclipse.e4.workbench/workbench.xmi");
		xmi.delete();
		Launch launch = new Launch();
		assertEquals("UniFlashRCPMain.perspective false com.ti.uniflash.views.MainView org.eclipse.ui.internal.console.ConsoleView", 
			launch.onPage(page -> call(call(page, "getPerspective"), "getId")
				+ " " + call(page, "isEditorAreaVisible")
				+ " " + call(page, "findView", "com.ti.uniflash.views.MainView").getClass().getName()
				+ " " + call(page, "findView", "org.eclipse.ui.console.ConsoleView").getClass().getName()));
		// Canonical forms keep relative and absolute spellings of one directory equal.
		assertEquals(debugServer.getCanonicalFile(), new File(System.getProperty("ccs.debugServerDir")).getCanonicalFile());
		EclipseStarter.shutdown();
		assertEquals(IApplication.EXIT_OK, launch.result());
		assertTrue(xmi.exists());
	}
}
