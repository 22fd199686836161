public class MyQueue {

    /**
     * Head is the oldest entry, tail the newest; both are null while the queue is empty.
     */
    private Node head, tail;

    public MyQueue() {
        head = null;
        tail = null;
    }

    public void enqueue(String isi) {
        Node baru = new Node(isi);
        // An empty queue has no tail to link from, so the new node becomes the head as well.
        if (tail == null) {
            head = baru;
        } else {
            tail.next = baru;
        }
        tail = baru;
    }

    public void dequeue() {
        if (head != null) {
            head = head.next;
            // Taking the last node empties the queue; tail is cleared too, so the next enqueue
            // sets head instead of linking onto a dropped node.
            if (head == null) {
                tail = null;
            }
        }
    }

    public boolean isEmpty() {
        return head == null;
    }

    /**
     * The head entry "time,type" read as {time, type}; null while the queue is empty.
     */
    public int[] peek() {
        if (head == null) {
            return null;
        }
        // Each entry must hold one comma between two integers: " 3, 1" gives {3, 1}. With no
        // comma, indexOf gives -1 and substring throws.
        int koma = head.isi.indexOf(',');
        return new int[] {Integer.parseInt(head.isi.substring(0, koma).trim()),
                Integer.parseInt(head.isi.substring(koma + 1).trim())};
    }
}
