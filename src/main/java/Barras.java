import java.awt.Color;
import java.awt.Dimension;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Crea un applet con una gráfica de barras
 *
 */
public class Barras extends JApplet {

    /**
     * Filled from the applet parameters in init; N counts the groups stored in series.
     */
    String strSeries, titulo, tituloX, tituloY;
    Vector <String> series = new Vector<String>();
    int N = 0;

    public void init() {
        strSeries = getParameter("series");
        titulo = getParameter("titulo");
        tituloX = getParameter("tituloX");
        tituloY = getParameter("tituloY");

        // The series parameter holds groups split by '|', each written as
        // "category:name*value!name*value". A missing parameter makes this constructor throw.
        StringTokenizer st = new StringTokenizer(strSeries, "|");
        while (st.hasMoreElements()) {
            String tmp = st.nextToken();
            series.add(tmp);
            N++;
        }
        // Llama al método
        Barras1();
    }

    /**
     * Representa el applet con la gráfica de barras
     */
    public void Barras1() {
        JFreeChart chart = createChart(createDataset());
        // The false turns off the off-screen buffer, so the chart is drawn again on every repaint.
        ChartPanel chartPanel = new ChartPanel(chart, false);
        chartPanel.setPreferredSize(new Dimension(500, 270));
        setContentPane(chartPanel);
    }

    /**
     * Crea el conjunto de datos para representar la gráfica de barras
     *
     * @return CategoryDataset
     */
    private CategoryDataset createDataset() {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        int j = 0;
        Vector v = new Vector();
        Vector Categorias = new Vector();
        Vector valores = new Vector();

        // Example: "A:x*1,5!y*2|B:x*3" gives bars x=1.5 and y=2 in category A, and x=3 in category
        // B.
        for (int i = 0; i < N; i++) {
            //Separa el nombre de la categoría del conjunto de datos
            StringTokenizer ST1 = new StringTokenizer(series.get(i),
                    ":");
            // A group without ':' or a pair without '*' makes nextToken throw
            // NoSuchElementException. Text after a second ':' is ignored.
            String rowkey = ST1.nextToken();
            v.add(rowkey);
            // Separa el nombre del nivel y el valor del nivel
            StringTokenizer ST2 = new StringTokenizer(ST1.nextToken(), "!");
            String nom = "", valor = "";

            while (ST2.hasMoreElements()) {
                StringTokenizer ST3 = new StringTokenizer(ST2.
                        nextToken(), "*");
                nom = ST3.nextToken();
                Categorias.add(nom);
                // Sustituye la coma por punto para que se pueda registrar un valor numérico
                valor = ST3.nextToken().replace(',', '.');
                // Only a decimal comma is handled: "1.234,5" becomes "1.234.5" and throws
                // NumberFormatException.
                Double valor2 = new Double(valor);
                valores.add(valor2);
                // The name before '*' becomes the legend series and the text before ':' becomes
                // the X axis category. Repeating the same pair replaces the earlier value.
                dataset.addValue(valor2, nom, rowkey);
                if (i == 0) {
                    j++;
                }
            }
        }

        return dataset;
    }

    /**
     * Se encarga de pintar el diagrama de barras en sí
     *
     * @param dataset
     * @return JFreeChart
     */
    private JFreeChart createChart(CategoryDataset dataset) {

        JFreeChart chart = ChartFactory.createBarChart(
                titulo,
                tituloX,
                tituloY,
                dataset,
                PlotOrientation.VERTICAL,
                true, // include legend
                true, // tooltips
                false // urls
                );

        // Elige el color de fondo
        chart.setBackgroundPaint(Color.white);

        // Obtiene la referencia CategoryPlot, que permite cambiar muchos parámetros de formato
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        plot.setBackgroundPaint(Color.lightGray);
        plot.setDomainGridlinePaint(Color.white);
        plot.setDomainGridlinesVisible(true);
        plot.setRangeGridlinePaint(Color.white);

        // Elige la posición de las divisiones en el eje Y
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createStandardTickUnits());

        // Se cambia el Renderer de las barras
        BarRenderer renderer = (BarRenderer) plot.getRenderer();
        renderer.setDrawBarOutline(false);

        // Define la posición de los nombres del eje X
        CategoryAxis domainAxis = plot.getDomainAxis();
        // Tilts the category labels upward by 30 degrees so long names do not overlap.
        domainAxis.setCategoryLabelPositions(
                CategoryLabelPositions.createUpRotationLabelPositions(Math.PI /
                6.0));
        return chart;
    }
}
