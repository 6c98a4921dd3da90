/*
 * Type of the values of a GraphML key, named as the key's attr.type spells it; COMPLEX stands for
 * keys without attr.type, whose data holds structured (object) content.
 */
package graphml.io;

public final class KeyType {
    public static final KeyType BOOLEAN = new KeyType("boolean");
    public static final KeyType INT = new KeyType("int");
    public static final KeyType FLOAT = new KeyType("float");
    public static final KeyType COMPLEX = new KeyType(null);

    final String name;

    private KeyType(String name) {
        this.name = name;
    }
}
