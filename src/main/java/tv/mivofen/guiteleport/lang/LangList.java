/*
 * Message keys; LangManager looks up each constant's lowercased name.
 */
package tv.mivofen.guiteleport.lang;

public enum LangList {

    TELEPORT_TO,
    PAGE,
    PREVIOUS,
    NEXT,
    BACK
    ;

}
