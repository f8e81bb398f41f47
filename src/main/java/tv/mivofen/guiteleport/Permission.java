/*
 * Holds permission node strings; RUN_COMMAND is the node "guiteleport.use", exposed through
 * getName.
 */
package tv.mivofen.guiteleport;

public enum Permission {

    RUN_COMMAND("guiteleport.use")
    ;

    private final String name;

    Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
