/* Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib, not served by any registry): only the members this app calls. */
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/** The app-wide update settings. */
public class UpdateConfig {
    private static final UpdateConfig DEFAULT = new UpdateConfig();

    CheckEntity checkEntity;
    UpdateParser updateParser;
    UpdateChecker updateChecker;
    UpdateStrategy updateStrategy;

    public static UpdateConfig getConfig() {
        return DEFAULT;
    }

    public UpdateConfig setCheckEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setUpdateChecker(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }
}
