/*
 * Runs the tester end to end, either through main with an -exec command or through anonymous
 * subclasses whose planetas override supplies the answer, and checks the verdict text it prints.
 * salida captures both output streams into one string, which each assertion searches and also
 * shows as its failure message. Because exec is static, it is cleared before every test and again
 * between the two runs of the format test, so a value from one run never carries into the next.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.IntStream;
import org.junit.Before;
import org.junit.Test;

public class ElImperioContraatacaTesterTest {
    static final String EXITO = "El caso de prueba ha sido resuelto con éxito :)";

    @Before
    public void sinSolucion() {ElImperioContraatacaTester.exec = null;}

    // What the tester prints on standard output and standard error while r runs
    static String salida(Runnable r) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Auto-flushing, and shared by both streams, so their text lands in one buffer in the
        // order it was written.
        PrintStream ps = new PrintStream(buf, true);
        System.setOut(ps); System.setErr(ps);
        // The finally block restores the real streams even when r throws, so later tests and
        // JUnit's own output are not swallowed.
        try {r.run();} finally {System.setOut(out); System.setErr(err);}
        return buf.toString();
    }

    @Test
    public void laSolucionStubResuelveElCaso() {
        String s = salida(() -> ElImperioContraatacaTester.main(new String[]{"-test", "1", "-exec", "java stubs/Solucion.java"}));
        assertTrue(s, s.contains(EXITO));
    }

    /**
     * The timeout fails the test after 60 seconds instead of letting a run that never ends block
     * the whole suite.
     */
    @Test(timeout = 60000)
    public void unaSemillaDeCuatroNodosTermina() {
        String s = salida(() -> ElImperioContraatacaTester.main(new String[]{"-test", "41", "-exec", "java stubs/Solucion.java"}));
        assertTrue(s, s.contains(EXITO));
    }

    @Test
    public void unArbolQueNoEsMinimoEsIncorrecto() {
        // a spanning tree grown from node 0 in edge order, with no regard to weights
        String s = salida(() -> new ElImperioContraatacaTester("1") {
            int[] planetas(int N, int[] f, int[] t, int[] w) {
                // -2 marks a node not yet reached and -1 the root; repeated passes over the edges
                // attach any unreached endpoint of an edge whose other end is reached, until a
                // pass adds nothing. For edges (1,2),(0,1), the first pass sets p[1]=0 through the
                // second edge and the second pass sets p[2]=1.
                int p[] = new int[N]; Arrays.fill(p, -2); p[0] = -1;
                for(boolean cambio = true; cambio;) {
                    cambio = false;
                    for(int j = 0; j < f.length; j++) {
                        if(p[f[j]] != -2 && p[t[j]] == -2) {p[t[j]] = f[j]; cambio = true;}
                        else if(p[t[j]] != -2 && p[f[j]] == -2) {p[f[j]] = t[j]; cambio = true;}
                    }
                }
                return p;
            }
        });
        assertTrue(s, s.contains("Lamentablemente la solución no es correcta :("));
    }

    @Test
    public void padresEnCicloSeRechazan() {
        String s = salida(() -> new ElImperioContraatacaTester("1") {
            // Each node names itself as its parent, giving a cycle of length one at every node.
            int[] planetas(int N, int[] f, int[] t, int[] w) {return IntStream.range(0, N).toArray();}
        });
        assertTrue(s, s.contains("La respuesta no debe contener ciclos."));
    }

    @Test
    public void unaRespuestaQueNoEsNumeroOFueraDeRangoEsFormatoInvalido() {
        // sed writes each case line back behind an x, so the first answer line is not a number
        String s = salida(() -> ElImperioContraatacaTester.main(new String[]{"-test", "100", "-exec", "sed -u s/^/x/"}));
        assertTrue(s, s.contains("Formato inválido de respuesta."));
        ElImperioContraatacaTester.exec = null;
        s = salida(() -> new ElImperioContraatacaTester("1") {
            // Every parent equals N, one past the highest node index, so the answer is out of
            // range rather than cyclic.
            int[] planetas(int N, int[] f, int[] t, int[] w) {int p[] = new int[N]; Arrays.fill(p, N); return p;}
        });
        assertTrue(s, s.contains("Formato inválido de respuesta."));
    }
}
