/*
 * Builds a workbench window advisor that hands its configurer to the base class and overrides
 * nothing.
 */
package com.ti.uniflash.rcp;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor 
{
	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) 
	{
		super(configurer);
	}
}
