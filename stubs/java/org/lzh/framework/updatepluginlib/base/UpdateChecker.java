/* Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib, not served by any registry): only the members this app calls. */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Says whether the parsed Update is newer than the installed app. */
public interface UpdateChecker {
    boolean check(Update update) throws Exception;
}
