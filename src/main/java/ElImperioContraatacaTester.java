import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class ElImperioContraatacaTester {
    int N, edgeFrom[], edgeTo[], edgeWeight[], padresUF[];
    void initUF(int N){padresUF = new int[N];for(int i = 0; i < N; i++) padresUF[i] = i;}
    int find(int x) {if(padresUF[x] == x)return x;return padresUF[x] = find(padresUF[x]);}
    /**
     * The root of a is linked under the root of b, with no ranking.
     */
    void join(int a, int b){int pa = find(a), pb = find(b); padresUF[pa] = pb;} 
    // Function to generate the testCase given a seed
    void generate(String seed) {
        try {
            SecureRandom r = SecureRandom.getInstance("SHA1PRNG");
            // The same seed always yields the same graph and weights.
            r.setSeed(Long.parseLong(seed));
            N = 3 + r.nextInt(1000);
            int M = 3+r.nextInt(10000);
            while(M > Math.max(N, N*(N-1)/4) || M < N) M = 1 + r.nextInt(100000); // M between N and the larger of N and N*(N-1)/4
            // Make sure the graph is connected and you generate M edges
            ArrayList<Integer> origen = new ArrayList<Integer>();
            ArrayList<Integer> destino = new ArrayList<Integer>();
            // UF to keep track of connnected components
            initUF(N);
            HashSet<Integer> conects = new HashSet<Integer>();
            for(int i = 0; i < M; i++) {
                int a = r.nextInt(N);
                int b = r.nextInt(N);
                // Pair key a*10000+b is unique because N is at most 1002. Both directions are
                // stored below, so a reversed pair is also rejected and no undirected edge
                // repeats.
                while(a == b || conects.contains(a*10000+b)) {
                    a = r.nextInt(N); b = r.nextInt(N);
                }
                join(a, b);
                origen.add(a); destino.add(b);
                conects.add(a*10000+b); conects.add(b*10000+a);
            }
            // connect the remaining components
            for(int i = 0; i < N; i++){for(int j = i+1; j < N; j++) {
                    // This links the roots of two different components, so the added pair cannot
                    // already exist. The graph ends up connected and has at least N-1 edges.
                    if(find(i) != find(j)){
                        int a1 = find(i), b1 = find(j);
                        conects.add(a1*10000+b1); conects.add(b1*10000+a1);
                        origen.add(a1); destino.add(b1);
                        join(i, j);
                    }
            }}
            // generate weights for each edge
            edgeFrom = new int[origen.size()]; edgeTo = new int[origen.size()]; edgeWeight = new int[origen.size()];
            for(int i = 0; i < origen.size(); i++) {
				edgeFrom[i] = origen.get(i); edgeTo[i] =  destino.get(i); edgeWeight[i] = r.nextInt(10000);
            }
        } catch (Exception e) {
            addFatalError("An exception occurred while trying to get your program's results.");
            e.printStackTrace();
            return;
        }
    }

	// Weighted edge, ordered by weight for the minimum spanning tree
    public class Eje implements Comparable<Eje>{
        public int peso; public int from; public int to;
        public Eje(int w, int a, int b) { peso = w; from = a; to = b; }
        @Override
        public int compareTo(Eje a){return this.peso - a.peso;}
    }
    /**
     * Kruskal: edges are taken by ascending weight, skipping those whose ends already share a
     * root. Returns the minimum spanning tree weight.
     */
    int solve(){
        ArrayList<Eje> aristas = new ArrayList<Eje>();
        for(int i = 0; i < edgeFrom.length;i++) aristas.add(new Eje(edgeWeight[i], edgeFrom[i], edgeTo[i]));
        Collections.sort(aristas);
        initUF(N);
        int ac = 0;
        for(int i = 0; i < aristas.size(); i++) {
            if(find(aristas.get(i).from) == find(aristas.get(i).to)) continue;
            join(aristas.get(i).from, aristas.get(i).to);
            ac+=aristas.get(i).peso;
        }
        return ac;
    }
    String getScore(int pesoRespuesta){
        if(pesoRespuesta == solve()) return "El caso de prueba ha sido resuelto con éxito :)";
        return "Lamentablemente la solución no es correcta :(";
    }
    public String runTest(String seed){
        try {
            generate(seed);
            int planetas[] = planetas(N, edgeFrom, edgeTo, edgeWeight);
            boolean visited[] = new boolean[N];
            // every node must reach 0 by following its parent
            for(int i = 0; i < N; i++) visited[i] = false;
            boolean ciclo = false;
            for(int i = 1; i < N; i++) {
                if(visited[i]) continue;
                int st = i;
                HashSet<Integer> hst = new HashSet<Integer>();
                hst.add(i);
                // At most N steps, so a cycle that skips the start still ends the walk.
                for(int k = 0; k < N; k++) {
                    // An out-of-range parent, or the empty array from planetas, throws here. The
                    // catch reports an invalid format.
                    st = planetas[st];
                    if(st == 0) break;
                    // repeated node: cycle
                    if(hst.contains(st)) break;
                    hst.add(st);
                    // already reached from an earlier start
                    if(visited[st]) {
                        st = 0; 
                        break;
                    }
                    visited[st] = true;
                }
                if(st != 0){
                    ciclo = true;
                    break;
                }
            }
            if(ciclo){addFatalError("La respuesta no debe contener ciclos.");return "";}
            // sum the weights of the edges used by the answer
            int y = 0, usados = 0;
            for(int j = 0; j < edgeFrom.length; j++) {
                // An edge is counted once for each endpoint other than the root whose parent is the
                // other end. No edge repeats, so each node matches at most one.
                if(edgeFrom[j] != 0 && planetas[edgeFrom[j]] == edgeTo[j]) {y+=edgeWeight[j]; usados++;}
                if(edgeTo[j] != 0 && planetas[edgeTo[j]] == edgeFrom[j]) {y+=edgeWeight[j]; usados++;}
            }
            // every node but the root must share an edge with its parent; no tree weighs -1
            return getScore(usados == N-1 ? y : -1);
        } catch(Exception e) {
            System.err.println("Formato inválido de respuesta.");
            e.printStackTrace();
            return "";
        }
    } 
	// Send the test case to the solution
    int[] planetas(int N, int[] edgeFrom, int[] edgeTo, int[] edgeWeight) throws IOException {
        try {
            if(proc == null) return new int[0];
            StringBuffer entrada = new StringBuffer();
            // The input is N, then the edge count, then one "from to weight" line per edge, with
            // 0-based nodes.
            entrada.append(N).append('\n').append(edgeFrom.length).append('\n');
            for(int i = 0; i < edgeFrom.length; i++) entrada.append(edgeFrom[i]+" "+edgeTo[i]+" "+edgeWeight[i]).append('\n');
            os.write(entrada.toString().getBytes());
            os.flush();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            int padres[] = new int[N];
            // One parent per line for every node, including node 0. Missing or non-numeric lines
            // throw, and the catch returns an empty array.
            padres[0] = Integer.parseInt(br.readLine());
            for(int i = 1; i < N;i++) padres[i] = Integer.parseInt(br.readLine());
            return padres;
        } catch (Exception e) {
            System.err.println("Formato inválido de respuesta.");
            e.printStackTrace();
        }
        return new int[0];
    }

    static String exec = null;
    static Process proc;
    InputStream is;OutputStream os;BufferedReader br;
    public ElImperioContraatacaTester(String seed) {
        try {
            if (exec != null) {
                try {
                    proc = Runtime.getRuntime().exec(exec);
                    os = proc.getOutputStream();
                    is = proc.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is));
                    new ErrorReader(proc.getErrorStream()).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            System.out.println(runTest(seed));
            if (proc != null) {
                try {
                    proc.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void main(String[] args) {
        String seed = "1";
        for (int i = 0; i < args.length; i++) {
            // ++i consumes the next argument as the value. A flag given last throws.
            if (args[i].equals("-test")) seed = args[++i];
            if (args[i].equals("-exec")) exec = args[++i];          
        }
        new ElImperioContraatacaTester(seed);
    }

    void addFatalError(String message) {System.out.println(message);}
}
