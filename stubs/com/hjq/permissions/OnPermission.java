// Stand-in for XXPermissions' result callback (com.hjq.permissions.OnPermission), a library no
// registry here serves.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** All asked permissions are granted. */
    void hasPermission(List<String> granted, boolean all);

    /** Some are denied; never is true when Android will not ask again for one of them. */
    void noPermission(List<String> denied, boolean never);
}
