import java.awt.Color;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 *  Crea un gráfico de líneas para representación de secuencias de texto
 *
 */
public class TextoXY extends JApplet {

    String numeroSeries, titulo;
    Vector <String> nombreSeries = new Vector<String>();
    int N = 0;
    Vector <String> series = new Vector<String>();
    Vector <String> tipoSeries = new Vector<String>();
    /**
     * Holds the category labels from series 0, kept as text rather than parsed as numbers.
     * fijarEjeX fills it once.
     */
    Vector <String> ejeX = new Vector<String>();

    /**
     * Init
     */
    public void init() {

        //Lee el número de series que se van a distribuir por iguales tipos de líneas o de puntos
        numeroSeries = getParameter("numeroSeries");
        // N must be at least 1, since series 0 supplies both the X labels and the axis title. Only
        // series 1 to N-1 are plotted.
        N = Integer.parseInt(numeroSeries);

        //Título del gráfico
        titulo = getParameter("titulo");

        //Lee las series 
        for (int i = 0; i < N; i++) {

            // Nombra las series
            StringBuffer serie = new StringBuffer("serie");
            StringBuffer nom = new StringBuffer("nombre");
            StringBuffer tipo = new StringBuffer("tipo");
            serie.append(i);
            nom.append(i);
            tipo.append(i);

            // Sustituye las comas por puntos para que se puedan leer como valores numéricos
            String tmp = getParameter(serie.toString()).replace(',', '.');
            // Series 0 also has its commas replaced, so a label "a,b" is shown as "a.b".
            series.add(tmp);
            tmp = getParameter(nom.toString());
            nombreSeries.add(tmp);

            tmp = getParameter(tipo.toString());
            tipoSeries.add(tmp);
        }

        // Llama al método que genera el applet
        TextoXY1();
    }

    /**
     * Genera el applet
     */
    public void TextoXY1() {

        // Crea el eje X con los datos de la primera serie (eje X)
        fijarEjeX();
        // No dataset is passed here. crearChart attaches one dataset per plotted series
        // afterwards.
        JFreeChart chart = crearChart(null);
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(800, 570));
        setContentPane(chartPanel);
    }

    /**
     * fijarEjeX
     */
    private void fijarEjeX() {
        StringTokenizer st = new StringTokenizer(series.get(0), "|");
        while (st.hasMoreElements()) {
            String tmp = st.nextToken();
            ejeX.add(tmp);
        }
    }

    /**
     * Crea un dataset
     *
     * @param ser Indice para saber a qué serie pertenece
     * @return CategoryDataset
     */
    private CategoryDataset crearDataset(int ser) {
        StringTokenizer st = new StringTokenizer(series.get(ser), "|");
        Enumeration e2 = ejeX.elements();
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        String tmp1 = nombreSeries.get(ser);
        // The loop stops at whichever list runs out first. Values beyond the last label are
        // dropped, and labels beyond the last value get no point.
        while (st.hasMoreElements() & e2.hasMoreElements()) {

            String tmp = st.nextToken();

            Double tmp3 = new Double(tmp);
            // A label repeated in series 0 maps to one category, so the later value replaces the
            // earlier one.
            dataset.addValue(tmp3, tmp1, (Comparable) e2.nextElement());
        }

        return dataset;
    }

    /**
     * crearChart
     *
     * @param dataset CategoryDataset
     * @return JFreeChart
     */
    private JFreeChart crearChart(CategoryDataset dataset) {

        JFreeChart chart = ChartFactory.createLineChart(
                titulo,
                nombreSeries.get(0),
                "Valor medido", //etiqueta eje y
                dataset,
                PlotOrientation.VERTICAL,
                true, // incluir leyenda
                true, // tooltips
                false // urls
                );

        chart.setBackgroundPaint(Color.white);

        //El eje X de las representaciones gráficas de texto debe ser categórico y no varía con las series
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        LineAndShapeRenderer rend0 = (LineAndShapeRenderer) plot.getRenderer(0);
        rend0.setShapesVisible(true);

        // Asocia datasets a las series
        for (int i = 1; i < N; i++) {
            // Parameter series i goes to dataset index i-1, and each dataset holds that single
            // series.
            plot.setDataset(i-1, crearDataset(i));
        }

        int s = 0;

        // Renderer j draws dataset j, which is parameter series j+1. Codes are 0 for lines, 1 for
        // shapes and 2 for both; other values keep the defaults.
        for (int j = 0; j < N - 1; j++) {
            int tmp = Integer.parseInt(tipoSeries.get(j + 1));
            // Suma 1 por la primera serie, que se usa como eje X (categórico)
            LineAndShapeRenderer renderer = new LineAndShapeRenderer();

            switch (tmp) {
            case 0:
                renderer.setLinesVisible(true);
                renderer.setShapesVisible(false);
                break;
            case 1:
                renderer.setLinesVisible(false);
                renderer.setShapesVisible(true);
                break;
            case 2:
                renderer.setLinesVisible(true);
                renderer.setShapesVisible(true);
                break;
            }

            renderer.setToolTipGenerator(new StandardCategoryToolTipGenerator());
            // Giving each dataset its own renderer lets its style and tooltips be set on their
            // own.
            plot.setRenderer(j, renderer);

        }

        plot.setBackgroundPaint(Color.lightGray);
        plot.setRangeGridlinePaint(Color.white);
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createStandardTickUnits());

        return chart;
    }

}
