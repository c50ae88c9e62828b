/* Stand-in for AndEngine's VertexBufferObjectManager (AndEngine is served by no registry here; nothing is drawn, so it holds nothing). */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
