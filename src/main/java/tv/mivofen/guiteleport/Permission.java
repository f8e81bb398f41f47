package tv.mivofen.guiteleport;

/**
 * The plug-in's permissions; each is declared in plugin.yml under its node.
 */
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
