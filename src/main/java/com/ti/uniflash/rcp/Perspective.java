/*
 * Builds the starting page: the editor area is hidden, one fixed main view fills the window, and a
 * console folder sits below it.
 */
package com.ti.uniflash.rcp;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory 
{
	public void createInitialLayout(IPageLayout layout) 
	{		
		layout.setEditorAreaVisible(false);
        
        String mainViewId = "com.ti.uniflash.views.MainView";
        // With ratio 1.0 the main view takes all the space next to the hidden editor area.
        layout.addStandaloneView(mainViewId, false, IPageLayout.LEFT, 1.0f, layout.getEditorArea());
                       
        // With ratio 0.62 the main view keeps the top 62% and the console gets the bottom 38%.
        IFolderLayout console = layout.createFolder(
        		"console", 					//$NON-NLS-1$
        		IPageLayout.BOTTOM,
        		0.62f, 
        		mainViewId);
        
        console.addView(org.eclipse.ui.console.IConsoleConstants.ID_CONSOLE_VIEW);
	}

}
