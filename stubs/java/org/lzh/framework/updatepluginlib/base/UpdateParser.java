/* Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib, not served by any registry): only the members this app calls. */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Turns the check answer's body into an Update. */
public interface UpdateParser {
    Update parse(String httpResponse) throws Exception;
}
