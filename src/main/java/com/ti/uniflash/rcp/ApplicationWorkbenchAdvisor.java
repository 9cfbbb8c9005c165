/*
 * Sets up the workbench: each new window gets an ApplicationWorkbenchWindowAdvisor, and the first
 * window opens with the perspective named by PERSPECTIVE_ID.
 */
package com.ti.uniflash.rcp;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor 
{
	/**
	 * Must match a registered perspective id, or the first window cannot be laid out.
	 */
	private static final String PERSPECTIVE_ID = "UniFlashRCPMain.perspective";

    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) 
    {
        return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    public String getInitialWindowPerspectiveId() 
    {
        return PERSPECTIVE_ID;
    }
}
