// Stand-in for the user's own solution program, for runs and tests of the tester: it reads the case
// (N, the edge count, then "from to weight" per edge, 0-based), finds a minimum spanning tree with
// Prim and prints one parent per line for nodes 0..N-1, with -1 for node 0.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.PriorityQueue;

public class Solucion {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        StreamTokenizer in = new StreamTokenizer(new BufferedReader(new InputStreamReader(System.in)));
        in.nextToken(); int N = (int)in.nval; in.nextToken(); int M = (int)in.nval;
        ArrayList<int[]>[] ady = new ArrayList[N];
        for(int i = 0; i < N; i++) ady[i] = new ArrayList<int[]>();
        // Only the announced lines are read: the tester never closes this input.
        for(int i = 0; i < M; i++) {
            in.nextToken(); int a = (int)in.nval; in.nextToken(); int b = (int)in.nval; in.nextToken(); int w = (int)in.nval;
            ady[a].add(new int[]{w, b}); ady[b].add(new int[]{w, a});
        }
        int padre[] = new int[N]; boolean enArbol[] = new boolean[N];
        // entries are {weight, node, parent}, taken by ascending weight
        PriorityQueue<int[]> pq = new PriorityQueue<int[]>((x, y) -> x[0] - y[0]);
        pq.add(new int[]{0, 0, -1});
        while(!pq.isEmpty()) {
            int e[] = pq.poll();
            if(enArbol[e[1]]) continue;
            enArbol[e[1]] = true; padre[e[1]] = e[2];
            for(int[] v : ady[e[1]]) if(!enArbol[v[1]]) pq.add(new int[]{v[0], v[1], e[1]});
        }
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < N; i++) sb.append(padre[i]).append('\n');
        System.out.print(sb);
        System.out.flush();
    }
}
