package com.ti.uniflash.rcp;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;

/**
 * The program in the runtime that the build assembles, as the start command runs it; one a JVM.
 */
class Launch 
{
	interface Action
	{
		Object on(Object page) throws Exception;
	}

	private final FutureTask<Object> run = new FutureTask<>(() -> EclipseStarter.run(null));

	Launch(String... args) throws Exception
	{
		String target = new File("target").getAbsolutePath();
		System.setProperty("osgi.syspath", target + "/plugins");
		System.setProperty("osgi.install.area", target + "/plugins");
		System.setProperty("osgi.configuration.area", target + "/configuration");
		EclipseStarter.startup(args, null);
		new Thread(run).start();
	}

	/** Calls a public method of a workbench object, or a static one of a class. */
	static Object call(Object target, String name, Object... args) throws Exception
	{
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method method : type.getMethods())
			if (method.getName().equals(name) && method.getParameterCount() == args.length)
				return method.invoke(target, args);
		throw new NoSuchMethodException(name);
	}

	/** Runs the action on the UI thread with the page of the first window, once it is open. */
	Object onPage(Action action) throws Exception
	{
		for (int i = 0; i < 600; i++, Thread.sleep(100))
			for (Bundle bundle : EclipseStarter.getSystemBundleContext().getBundles())
			{
				if (!"org.eclipse.ui".equals(bundle.getSymbolicName()) || bundle.getState() != Bundle.ACTIVE)
					continue;
				Class<?> ui = bundle.loadClass("org.eclipse.ui.PlatformUI");
				if (!(Boolean) call(ui, "isWorkbenchRunning"))
					continue;
				Object workbench = call(ui, "getWorkbench");
				FutureTask<Object> task = new FutureTask<>(() -> 
				{
					Object[] windows = (Object[]) call(workbench, "getWorkbenchWindows");
					Object page = windows.length == 0 ? null : call(windows[0], "getActivePage");
					return page == null ? null : action.on(page);
				});
				call(call(workbench, "getDisplay"), "syncExec", task);
				if (task.get() != null)
					return task.get();
			}
		throw new AssertionError("no workbench window opened");
	}

	/** What Application.start returned. */
	Object result() throws Exception
	{
		return run.get(1, TimeUnit.MINUTES);
	}
}
