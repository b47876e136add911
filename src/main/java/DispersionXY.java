import java.awt.Dimension;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * La clase DispersionXY crea un applet subclase de JApplet
 * Genera un gráfico de dispersión con uno o más grupos de valores
 * Estos grupos tienen el mismo eje X (tiempo normalmente)
 *
 */
public class DispersionXY extends JApplet {

    // variables globales
    String numeroSeries, titulo;
    Vector <String> nombreSeries = new Vector<String>();
    int N = 0;
    Vector <String> series = new Vector<String>();
    Vector <String> tipoSeries = new Vector<String>();

    /**
     * init
     */
    public void init() {

        // Lee el número de series con el que trabajar
        numeroSeries = getParameter("numeroSeries");
        // N must be at least 1, since series 0 is always read as the X axis. A missing or
        // non-numeric value throws NumberFormatException.
        N = Integer.parseInt(numeroSeries);

        // Lee el título del gráfico
        titulo = getParameter("titulo");

        // Lee todas las series
        for (int i = 0; i < N; i++) {
            // Nombra los String con los nombres de las series
            StringBuffer serie = new StringBuffer("serie");
            StringBuffer nom = new StringBuffer("nombre");
            StringBuffer tipo = new StringBuffer("tipo");
            serie.append(i);
            nom.append(i);
            tipo.append(i);
            // A missing serieI parameter makes replace throw NullPointerException.
            String tmp = getParameter(serie.toString()).replace(',', '.');
            series.add(tmp);
            tmp = getParameter(nom.toString());
            nombreSeries.add(tmp);
            tmp = getParameter(tipo.toString());
            tipoSeries.add(tmp);
        }

        // Llama al método 
        DispersionXY1();
    }

    /**
     * DispersionXY1
     */
    public void DispersionXY1() {

        JFreeChart chart = crearChart(crearDataset());
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 300));
        setContentPane(chartPanel);

    }

    /**
     * crearChart
     *
     * @param dataset XYDataset
     * @return JFreeChart
     */
    private JFreeChart crearChart(XYDataset dataset) {

        // The name of series 0 labels the X axis. Only series 1 to N-1 are plotted.
        JFreeChart chart = ChartFactory.createXYLineChart(
                titulo,
                nombreSeries.get(0),
                "Valor medido", // Etiqueta eje y
                dataset,
                PlotOrientation.VERTICAL,
                true, // incluir leyenda
                true, // tooltips
                false // urls
                );

        XYPlot plot = (XYPlot) chart.getPlot();
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        int s = 0;

        // Renderer index j is dataset series j. Style codes are 0 for lines, 1 for shapes and 2
        // for both; any other value keeps the renderer defaults, and a missing tipo throws
        // NumberFormatException.
        for (int j = 0; j < N - 1; j++) {

            // Suma 1 por la primera serie, que se usa como eje X (tiempo)
            switch (Integer.parseInt(tipoSeries.get(j + 1))) {
            case 0:
                renderer.setSeriesLinesVisible(j, true);
                renderer.setSeriesShapesVisible(j, false);
                break;
            case 1:
                renderer.setSeriesLinesVisible(j, false);
                renderer.setSeriesShapesVisible(j, true);
                break;
            case 2:
                renderer.setSeriesLinesVisible(j, true);
                renderer.setSeriesShapesVisible(j, true);
                break;
            }
        }

        renderer.setToolTipGenerator(new StandardXYToolTipGenerator());
        // Sets the radius in pixels around each point that responds to tooltips.
        renderer.setDefaultEntityRadius(6);
        plot.setRenderer(renderer);
        return chart;
    }

    /**
     * crearDataset
     *
     * @return XYDataset
     */
    private XYDataset crearDataset() {
        // Crea las series a partir de los nombres
        Vector XYSeries = new Vector();
        for (int i = 1; i < N; i++) {
            XYSeries.add(new XYSeries(nombreSeries.get(i)));
        }
        // Obtiene las series del eje X
        StringTokenizer st1 = new StringTokenizer(series.get(0), "|");
        Vector ejex = new Vector();
        while (st1.hasMoreElements()) {
            String tmp = st1.nextToken();
            // StringTokenizer skips empty tokens, so "1||2" yields two values, not three.
            ejex.add(new Double(tmp));
        }
        // Obtiene las series del eje Y
        Vector ejey = new Vector();
        for (int i = 1; i < N; i++) {
            Vector ejeyaux = new Vector();
            StringTokenizer st = new StringTokenizer(series.get(i), "|");
            while (st.hasMoreElements()) {
                String tmp = st.nextToken();
                ejeyaux.add(new Double(tmp));
            }
            ejey.add(ejeyaux);
        }
        // Asocia las series
        XYSeriesCollection dataset = new XYSeriesCollection();
        // Series are added in name order, so dataset index i-1 matches the renderer index styled
        // in crearChart.
        for (int i = 1; i < N; i++) {
            Enumeration e1 = ((Vector) ejey.get(i-1)).elements();
            Enumeration e2 = ejex.elements();
            // Points are paired by position and the shorter list sets the count. X "0|1|2" with Y
            // "5|7" gives (0,5) and (1,7).
            while (e1.hasMoreElements() & e2.hasMoreElements()) {
                ((XYSeries) XYSeries.get(i-1)).add((Number) e2.nextElement(),
                                                ((Number) e1.nextElement()));
            }
            dataset.addSeries((XYSeries) XYSeries.get(i-1));
        }

        return dataset;

    }
}
