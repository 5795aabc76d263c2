// Stand-in for the Umeng update SDK: what a found update would describe.
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
}
