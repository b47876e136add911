import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JApplet;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * Hace en los tests lo que el navegador: entrega al applet los parámetros de la página y llama a
 * init.
 */
class PaginaPrueba implements AppletStub {

    Map<String, String> parametros = new HashMap<String, String>();

    /**
     * Inicia el applet con los pares nombre, valor dados y devuelve el gráfico que muestra
     */
    static JFreeChart iniciar(JApplet applet, String... pares) {
        PaginaPrueba pagina = new PaginaPrueba();
        for (int i = 0; i < pares.length; i += 2) {
            pagina.parametros.put(pares[i], pares[i + 1]);
        }
        applet.setStub(pagina);
        applet.init();
        return ((ChartPanel) applet.getContentPane()).getChart();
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
