/*
 * Stand-in for the browser's applet host (the Java plug-in or appletviewer), which does not run
 * here. It does the host's part and no more: reads the page's <applet> tag and its <param> tags,
 * creates the class, hands it the parameters through an AppletStub, calls init() and start() and
 * shows it in a window. Run it in Java's source-file mode:
 *   java -cp "target/classes:target/dependency/*" stubs/VisorApplet.java ejemplos/barras.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class VisorApplet implements AppletStub {

    Map<String, String> parametros = new HashMap<String, String>();

    public static void main(String[] args) throws Exception {
        String pagina = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        Matcher applet = Pattern.compile("<applet\\s([^>]*)>(.*?)</applet>",
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(pagina);
        applet.find();
        String atributos = applet.group(1);
        VisorApplet visor = new VisorApplet();
        Matcher param = Pattern.compile("<param\\s+name=\"([^\"]*)\"\\s+value=\"([^\"]*)\"",
                Pattern.CASE_INSENSITIVE).matcher(applet.group(2));
        while (param.find()) {
            visor.parametros.put(param.group(1), param.group(2));
        }

        String clase = atributo(atributos, "code").replaceAll("\\.class$", "");
        Applet a = (Applet) Class.forName(clase).getDeclaredConstructor().newInstance();
        a.setStub(visor);
        a.init();
        a.start();

        JFrame ventana = new JFrame(clase);
        ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ventana.add(a);
        ventana.getContentPane().setPreferredSize(new Dimension(
                Integer.parseInt(atributo(atributos, "width")),
                Integer.parseInt(atributo(atributos, "height"))));
        ventana.pack();
        ventana.setVisible(true);
    }

    /**
     * Valor del atributo nombre="valor" de la etiqueta <applet>
     */
    static String atributo(String atributos, String nombre) {
        Matcher m = Pattern.compile(nombre + "\\s*=\\s*\"?([^\"\\s]+)",
                Pattern.CASE_INSENSITIVE).matcher(atributos);
        m.find();
        return m.group(1);
    }

    public String getParameter(String nombre) {
        return parametros.get(nombre);
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int ancho, int alto) {
    }
}
