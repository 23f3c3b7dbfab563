/*
 * Picks the Android exit delegate by loading store-specific adapter classes by name, and falls
 * back to a built-in confirmation dialog when none is found.
 */
package com.badlogic.gdx.the.exit.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.the.exit.ExitDelegate;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;

public final class ExitAdapterAndroid
{
	public static ExitDelegate getDelegate()
	{
		ExitDelegate aExitDelegate = null;
		
		// vivo
		try
		{
			// Each lookup that succeeds overwrites the previous one, so the later Oppo and then
			// Baidu adapters win over Vivo when several are present; classes that are absent are
			// skipped silently.
			aExitDelegate = (ExitDelegate)ClassReflection.newInstance(ClassReflection.forName("com.badlogic.gdx.the.exit.android.ExitAdapterAndroidVivo"));
		}
		catch(ReflectionException e) {}

		// oppo
		try
		{
			aExitDelegate = (ExitDelegate)ClassReflection.newInstance(ClassReflection.forName("com.badlogic.gdx.the.exit.android.ExitAdapterAndroidOppo"));
		}
		catch(ReflectionException e) {}

		// baidu
		try
		{
			aExitDelegate = (ExitDelegate)ClassReflection.newInstance(ClassReflection.forName("com.badlogic.gdx.the.exit.android.ExitAdapterAndroidBaidu"));
		}
		catch(ReflectionException e) {}
		
		return (aExitDelegate == null) ? new ExitAdapterAndroidDump() : aExitDelegate;
	}
	
	private static final class ExitAdapterAndroidDump implements ExitDelegate
	{
		/**
		 * Returns true, so ExitManager.isCustomExit is true whenever this fallback is in use.
		 */
		public boolean isCustomizeExit()
		{ return true; }

		public void pauseGame()
		{}
		
		public void exit()
		{}

		public void exitGameWindow() {
			((Activity)Gdx.app).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder((Context) Gdx.app);
					builder.setTitle("退出游戏").setMessage("确定退出游戏!").setCancelable(true)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// Asks libGDX to exit, then ends the process 200 ms later
									// through a Handler bound to the UI thread's looper, since the
									// click handler runs on that thread.
									Gdx.app.exit();
									new Handler().postDelayed(new Runnable() {
										public void run() {
											System.exit(0);
										}
									}, 200);
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						// Cancel only dismisses the dialog.
						public void onClick(DialogInterface dialog, int id) {

						}
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}
	}
}
