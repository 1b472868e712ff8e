// Stand-in for the org.chromium.support_lib_boundary library: only the members its callers use.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();
    byte[] getAsArrayBuffer();
    String getAsString();
}
