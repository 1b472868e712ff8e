// Stand-in for Play services' OAuth scope (sign-in service, not rebuilt): a scope name.
package com.google.android.gms.common.api;

import java.util.Objects;

public final class Scope {
    public final String z;

    public Scope(String scope) {
        this.z = scope;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && Objects.equals(((Scope) o).z, z);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(z);
    }
}
