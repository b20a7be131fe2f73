/* Stand-in for the simulation framework's video tool: this program only constructs it. */
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
