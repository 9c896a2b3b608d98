/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.opengl.vbo;

/** Nothing is drawn here, so it holds nothing. */
public class VertexBufferObjectManager {
}
