/**
 * Singly linked node holding a String; next starts as null.
 */
public class Node {

    public Node next;
    public String isi;

    public Node(String isi) {
        this.isi = isi;
        next = null;
    }
}
