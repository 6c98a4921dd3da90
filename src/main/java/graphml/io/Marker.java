package graphml.io;

/** Marker interface without members. */
public interface Marker {

}
