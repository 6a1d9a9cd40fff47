/*
 * Holds one static libGDX AssetManager, created when the class loads; preLoadRes does nothing.
 */
package com.velsavik.unitmob.popstar;

import com.badlogic.gdx.assets.AssetManager;

public class ResLoader {

	private static AssetManager assetManager=new AssetManager();
	
	public static void preLoadRes(){
	}
}
