/*
 * Exposes static exit calls that forward to one platform delegate, chosen once when the class
 * loads. On iOS the adapter is built by reflection, on Android it comes from the adapter's static
 * getDelegate, and otherwise a do-nothing fallback is used.
 */
package com.badlogic.gdx.the.exit;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;

/**
 *   Application Exit window
 *
 */
public class ExitManager
{
	/**
	 * Built in the static initializer, so Gdx.app must be set before ExitManager is first used.
	 */
	private static ExitDelegate delegate = createDelegate();

	private static final class NoOpExit implements ExitDelegate
	{
		public boolean isCustomizeExit()
		{ return false; }

		public void exitGameWindow()
		{}
	}

	public static boolean isCustomExit()
	{
		return delegate.isCustomizeExit();
	}

	public static void exitGame()
	{
		delegate.exitGameWindow();
	}

	private static ExitDelegate createDelegate()
	{
		ExitDelegate aExitDelegate = null;

		try
		{
			if(Application.ApplicationType.iOS == Gdx.app.getType())
			{
				aExitDelegate = (ExitDelegate)ClassReflection.newInstance(ClassReflection.forName("com.badlogic.gdx.the.exit.ios.ExitAdapterIOS"));
			}
			else if(Application.ApplicationType.Android == Gdx.app.getType())
			{
				aExitDelegate = (ExitDelegate)ClassReflection.getMethod(ClassReflection.forName("com.badlogic.gdx.the.exit.android.ExitAdapterAndroid"), "getDelegate").invoke(null);
			}
		}
		catch(ReflectionException e)
		{
			e.printStackTrace();
		}

		// A failed lookup or any other platform leaves null, which selects the no-op delegate that
		// reports no custom exit.
		return (aExitDelegate == null) ? new NoOpExit() : aExitDelegate;
	}
}
