/* Stand-in for the Acp permission library (com.mylhyl.acp, not served by any registry): only the members this app calls. */
package com.mylhyl.acp;

/** The permissions to ask for. */
public class AcpOptions {
    final String[] permissions;

    private AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions);
        }
    }
}
