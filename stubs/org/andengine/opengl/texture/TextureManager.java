/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.opengl.texture;

/** Nothing is drawn here, so no texture is uploaded: it holds nothing. */
public class TextureManager {
}
