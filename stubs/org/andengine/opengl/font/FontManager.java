/* Stand-in for AndEngine's FontManager (AndEngine is served by no registry here; nothing is drawn, so it holds nothing). */
package org.andengine.opengl.font;

public class FontManager {
}
