/*
 * Plain stand-in for the simulation library's video capture utility: no video capture ships.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
