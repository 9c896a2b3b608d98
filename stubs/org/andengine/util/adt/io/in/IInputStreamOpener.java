/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
    InputStream open() throws IOException;
}
