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
 * Crea un gráfico de dispersión cada una de cuyas series 
 * tienen su propio eje X
 *
 */
public class DispersionXY1 extends JApplet {

    // Variables globales
    String numeroSeries, titulo, tituloX;
    Vector <String> nombreSeries = new Vector<String>();
    int N = 0;
    Vector <String> series = new Vector<String>();
    Vector <String> seriesX = new Vector<String>();
    Vector <String> tipoSeries = new Vector<String>();

    public void init() {

        // Lee el número de series
        numeroSeries = getParameter("numeroSeries");
        // An N of 0 builds an empty chart. A missing or non-numeric value throws
        // NumberFormatException.
        N = Integer.parseInt(numeroSeries);

        // Lee los nombres indicativos del tipo de información que se está mostrando
        titulo = getParameter("titulo");
        tituloX = getParameter("tituloX");
        for (int i = 0; i < N; i++) {
            // Nombra las series
            StringBuffer serie = new StringBuffer("serie");
            StringBuffer nom = new StringBuffer("nombre");
            StringBuffer tipo = new StringBuffer("tipo");
            StringBuffer serieX = new StringBuffer("serieX");
            serie.append(i);
            nom.append(i);
            tipo.append(i);
            serieX.append(i);

            // Sustituye las comas por puntos para que se puedan leer como valores numéricos
            String tmp = getParameter(serie.toString()).replace(',', '.');
            series.add(tmp);

            tmp = getParameter(nom.toString());
            nombreSeries.add(tmp);

            tmp = getParameter(tipo.toString());
            tipoSeries.add(tmp);
            //Los datos del eje X pueden tener valores diferentes según las series
            tmp = getParameter(serieX.toString()).replace(',', '.');
            // A missing serieXI parameter makes replace throw NullPointerException. A missing
            // serieI does the same.
            seriesX.add(tmp);
        }

        // LLama al método de representación del gráfico
        DispersionXY2();
    }


    /**
     * Representación de los gráficos de dispersión
     */
    public void DispersionXY2() {

        JFreeChart chart = crearChart(crearDataset());
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 300));
        setContentPane(chartPanel);
    }


    /**
     * Crea un chart
     */
    private JFreeChart crearChart(XYDataset dataset) {

        JFreeChart chart = ChartFactory.createXYLineChart(
                titulo,
                tituloX,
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

        for (int j = 0; j < N; j++) {

            switch (Integer.parseInt(tipoSeries.get(j))) {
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
        renderer.setDefaultEntityRadius(6);
        plot.setRenderer(renderer);
        return chart;
    }


    /**
     * Crea el dataset para la representación del gráfico
     *
     * @return XYDataset
     */
    private XYDataset crearDataset() {
        // Crea las series a partir de los nombres
        Vector XYSeries = new Vector();
        for (int i = 0; i < N; i++) {
            XYSeries.add(new XYSeries(nombreSeries.get(i)));
        }

        // Obtiene las series del eje X e Y
        Vector ejex = new Vector();
        Vector Nser = new Vector();
        XYSeriesCollection dataset = new XYSeriesCollection();

        // ejex is declared outside this loop and shared by every pass, so it must be emptied at
        // the end of each one.
        for (int j = 0; j < N; j++) {
            // Obtiene las series del eje X
            StringTokenizer st1 = new StringTokenizer(seriesX.get(j), "|");
            while (st1.hasMoreElements()) {
                String tmp1 = st1.nextToken();
                ejex.add(new Double(tmp1));
            }
            // Obtiene las series del eje Y
            Vector ejey = new Vector();
            StringTokenizer st = new StringTokenizer(series.get(j), "|");
            while (st.hasMoreElements()) {
                String tmp = st.nextToken();
                ejey.add(new Double(tmp));
            }

            // Asocia las series
            Enumeration e1 = ejey.elements();
            Enumeration e2 = ejex.elements();
            // X and Y values are paired by position and the shorter list sets the count. X "1|2|3"
            // with Y "4|5" gives (1,4) and (2,5).
            while (e1.hasMoreElements() & e2.hasMoreElements()) {
                ((XYSeries) XYSeries.get(j)).add((Number) e2.nextElement(),
                                                 ((Number) e1.nextElement()));
            }

            // Series are added in parameter order, so dataset index j lines up with renderer index
            // j.
            dataset.addSeries((XYSeries) XYSeries.get(j));

            // Without this clear, the next series would be paired with this series' X values,
            // which would stay at the front of ejex.
            ejex.removeAllElements();
            ejey.removeAllElements();
        }

        return dataset;

    }
}
