package com.Mirolio;

/** 
 * Automatically generated file. DO NOT MODIFY 
 */ 
public final class Manifest {  public static final class permission {   
/**
 * Custom permission name kept in sync with the app manifest; its package prefix differs from this
 * class's package.
 */
public static final String C2D_MESSAGE="com.modenkhmersongredblue.permission.C2D_MESSAGE";  
}
}
