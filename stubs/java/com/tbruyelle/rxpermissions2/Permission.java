// Stand-in for com.tbruyelle.rxpermissions2.Permission (RxPermissions): the answer for one permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Permission)) return false;
        Permission o = (Permission) other;
        return granted == o.granted && shouldShowRequestPermissionRationale == o.shouldShowRequestPermissionRationale && name.equals(o.name);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * name.hashCode() + (granted ? 1 : 0)) + (shouldShowRequestPermissionRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
