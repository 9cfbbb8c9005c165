package com.ti.uniflash.views;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The main view, over the top of the window
 */
public class MainView extends ViewPart 
{
	public void createPartControl(Composite parent) 
	{
	}

	public void setFocus() 
	{
	}
}
